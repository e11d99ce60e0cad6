/*
 * Application subclass that keeps a static handle to itself, sets up logging, push, crash
 * reporting, image and download libraries in onCreate, and caches the signed-in member's id and
 * token and the wearer links. Each cached getter goes to the DAOs through the lazily built Dagger
 * component only while its field is empty or null, so a stored value stays in use until the field
 * is reset; clearToken resets only the token. It also keeps a list of live activities that callers
 * add and remove, so that finishActivities can close them together.
 */
package com.lorsabex;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.lorsabex.component.AppComponent;
import com.lorsabex.component.DaggerAppComponent;
import com.lorsabex.di.api.ApiModule;
import com.lorsabex.di.api.AppModule;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.AppHelper;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.PathUtils;
import com.lorsabex.utils.StringUtils;

import io.realm.Realm;

import java.util.LinkedList;
import java.util.List;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static App instance;
    public String userId;
    public String token;
    public MemberWearRef memberWearRef;
    public List<MemberWearRef> memberWearRefs;
    public RequestOptions requestOptions;
    private AppHelper helper;
    /**
     * Activities stay referenced here until removeActivity is called for them.
     */
    private List<Activity> activities = new LinkedList<>();
    public AppComponent component;
    public static App getInstance(){
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
    public AppHelper getHelper() {
        return helper;
    }
    public void removeActivity(Activity activity){
        activities.remove(activity);
    }

    public AppComponent getComponent() {
        // Built on the first call and reused afterwards; every cached getter below reaches the
        // DAOs through it.
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .apiModule(new ApiModule())
                    .build();
        }
        return component;
    }

    /** Named apart from the framework's hidden Context.getUserId(), which returns an int. */
    public String getLoginUserId() {
        // With no id cached, the signed-in member is read from storage; if there is none, null is
        // returned and nothing is cached, so the next call queries again.
        if ( StringUtils.isEmpty(userId)) {
            Member loginMember = getComponent().getConfigManager().configDao.findLoginMember();
            if (loginMember == null) {
                return null;
            }
            userId =  loginMember.getId();
        }
        return userId;
    }

    public String getToken() {
        // After clearToken sets the field to null, the next call reloads the token from the stored
        // member.
        if (StringUtils.isEmpty(token)) {
            Member loginMember = getComponent().getConfigManager().configDao.findLoginMember();
            if (loginMember == null) {
                return null;
            } else {
                token = loginMember.getToken();
                return token;
            }
        }
        return token;
    }

    public void clearToken() {
        this.token = null;
    }

    public List<MemberWearRef> getMemberWearRefs() {
        if (memberWearRefs == null) {
            // findAll returns a detached copy, so later writes to the stored links are not seen
            // here until memberWearRefs is reset to null.
            memberWearRefs = getComponent().getConfigManager().memberWearRefDao.findAll();
            if (memberWearRefs == null) {
                return null;
            }
        }
        return memberWearRefs;
    }

    public MemberWearRef getMemberWearRef() {
        if (memberWearRef == null) {
            // getSelMemberWearRef returns null when no selection is stored, and then nothing is
            // cached and the next call reads again.
            memberWearRef = JsonUtils.toMemberWearRef( getComponent().getConfigManager().selMemberWearRefDao.getSelMemberWearRef());
            if (memberWearRef == null) {
                return null;
            }
        }
        return memberWearRef;
    }

    public void finishActivities() {
       // The try wraps the whole loop, so an exception from one activity is printed and the
       // activities after it stay open.
       try{
           for (Activity activity : activities) {
               if (activity != null) {
                   activity.finish();
               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the rest of setup so getInstance works from here on; AppPaths reads it
        // when its class is first loaded.
        instance = this;
        helper = new AppHelper(this);
        // Must run before any Realm is opened, including the ones the component's DAOs receive.
        Realm.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // A failure here is printed and does not stop the rest of onCreate.
        try {
            CrashReport.initCrashReport(getApplicationContext(), "", false);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Shared image options: high priority with the disk cache turned off.
        requestOptions = new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);

        // Downloads use the download library's database, with notifications off; the config is
        // built first and then passed to init.
        zlc.season.rxdownload3.core.DownloadConfig.Builder missionConfig = zlc.season.rxdownload3.core.DownloadConfig.Builder.Companion.create(this).setDefaultPath(String.format("", PathUtils.getRootPath(), "/lorsabex/download")).enableDb(true).enableNotification(false);
        zlc.season.rxdownload3.core.DownloadConfig.INSTANCE.init(missionConfig);

        UMConfigure.init(this, 1, "");
    }
}
