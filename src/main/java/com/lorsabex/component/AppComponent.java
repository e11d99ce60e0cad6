/*
 * Exposes the ApiMangaer, a DaoHolder through getConfigManager, and the App instance.
 */
package com.lorsabex.component;

import com.lorsabex.App;
import com.lorsabex.config.DaoHolder;
import com.lorsabex.model.http.ApiMangaer;

public interface AppComponent  {
    ApiMangaer getApiManager();
    DaoHolder getConfigManager();
    App getApp();
}
