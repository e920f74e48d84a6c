/*
 * Dagger factory that returns a new empty UserInfoBean on each get, through
 * LoginModule.provideUserInfoBean and a null check.
 */
package com.brivadex.qm.mvp.di.module;

import com.brivadex.qm.my.bean.UserInfoBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideUserInfoBeanFactory implements Factory<UserInfoBean> {
  @Override
  public UserInfoBean get() {
    return provideUserInfoBean();
  }

  public static LoginModule_ProvideUserInfoBeanFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoBean provideUserInfoBean() {
    return Preconditions.checkNotNull(LoginModule.provideUserInfoBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class loads only when create first reads INSTANCE, so the stateless factory is
  // built lazily and then shared by every caller.
  private static final class InstanceHolder {
    private static final LoginModule_ProvideUserInfoBeanFactory INSTANCE = new LoginModule_ProvideUserInfoBeanFactory();
  }
}
