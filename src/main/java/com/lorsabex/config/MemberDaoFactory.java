/*
 * Builds MemberDao for the dependency graph. get() makes a DAO and injects a Realm from the
 * provider, while newMemberDao and create return one with no Realm set.
 */
package com.lorsabex.config;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class MemberDaoFactory implements Factory<MemberDao> {
  private Provider<Realm> realmProvider;

  public MemberDaoFactory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public MemberDao get() {
    MemberDao instance = new MemberDao();
    ConfigDaoInjector.injectRealm(instance, realmProvider.get());
    return instance;
  }

  public static MemberDao newMemberDao() {
    return new MemberDao();
  }

  public static MemberDao create() {
    return new MemberDao();
  }
}
