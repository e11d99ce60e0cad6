package com.lorsabex;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.f;
import com.umeng.commonsdk.UMConfigure;
import com.lorsabex.component.AppComponent;
import com.lorsabex.di.component.DaggerAppComponent;
import com.lorsabex.di.api.ApiModule;
import com.lorsabex.di.api.AppModule;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.utils.AppHelper;
import com.lorsabex.utils.JsonUtils;
import com.lorsabex.utils.PathUtils;
import com.lorsabex.utils.StringUtils;

import io.realm.ap;

import java.util.LinkedList;
import java.util.List;

public class App extends MultiDexApplication {
    private static App instance;
    public String userId;
    public String token;
    public MemberWearRef memberWearRef;
    public List<MemberWearRef> memberWearRefs;
    public f requestOptions;
    private AppHelper helper;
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
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .apiModule(new ApiModule())
                    .build();
        }
        return component;
    }

    public String getUserId() {
        if ( StringUtils.isEmpty(userId)) {
            Member loginMember = component.getConfigManager().configDao.findLoginMember();
            if (loginMember == null) {
                return null;
            }
            userId =  loginMember.getId();
        }
        return userId;
    }

    public String getToken() {
        if (StringUtils.isEmpty(token)) {
            Member loginMember = component.getConfigManager().configDao.findLoginMember();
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
            memberWearRefs = component.getConfigManager().memberWearRefDao.findAll();
            if (memberWearRefs == null) {
                return null;
            }
        }
        return memberWearRefs;
    }

    public MemberWearRef getMemberWearRef() {
        if (memberWearRef == null) {
            memberWearRef = JsonUtils.toMemberWearRef( component.getConfigManager().selMemberWearRefDao.getSelMemberWearRef());
            if (memberWearRef == null) {
                return null;
            }
        }
        return memberWearRef;
    }

    public void finishActivities() {
       try{
           for (Activity activity : activities) {
               if (activity != null) {
                   activity.finish();
               }
           }
       }catch (Exception e){
           com.google.a.a.a.a.a.a_2.a(e);
       }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        helper = new AppHelper(this);
        ap.a(this);
        com.b.a.f.a(new com.b.a.a_2());

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        try {
            com.tencent.bugly.crashreport.a_2.a(getApplicationContext(), "", false);
        }catch (Exception e){
            com.google.a.a.a.a.a.a_2.a(e);
        }

        requestOptions = new f().a(Priority.HIGH).b(h.b);

        zlc.season.rxdownload3.core.b.a_2 missionConfig = zlc.season.rxdownload3.core.b.a_2.a.a(this).a(String.format("", PathUtils.getStoragePath(), "/lorsabex/download")).a(true).b(false);
        zlc.season.rxdownload3.core.b.c.a(missionConfig);

        UMConfigure.init(this, 1, "");
    }
}
