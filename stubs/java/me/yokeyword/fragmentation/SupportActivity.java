// Stand-in for Fragmentation (me.yokeyword:fragmentation): the activity that hosts SupportFragments.
// Nothing of its own is called here; fragments get their visibility from the FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
