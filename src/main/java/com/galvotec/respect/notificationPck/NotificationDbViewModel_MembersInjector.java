/*
 * Sets the notificationDao field of a NotificationDbViewModel from a Provider. create wraps the
 * provider. injectMembers calls get() once per injection and stores the result through
 * injectNotificationDao, which can also be called directly with a ready DAO.
 */
package com.galvotec.respect.notificationPck;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationDbViewModel_MembersInjector implements MembersInjector<NotificationDbViewModel> {
  private final Provider<NotificationDao> notificationDaoProvider;

  public NotificationDbViewModel_MembersInjector(Provider<NotificationDao> notificationDaoProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
  }

  public static MembersInjector<NotificationDbViewModel> create(Provider<NotificationDao> notificationDaoProvider) {
    return new NotificationDbViewModel_MembersInjector(notificationDaoProvider);
  }

  @Override
  public void injectMembers(NotificationDbViewModel instance) {
    injectNotificationDao(instance, notificationDaoProvider.get());
  }

  public static void injectNotificationDao(NotificationDbViewModel instance, NotificationDao notificationDao) {
    // The field is lateinit, so this write is what makes it readable.
    instance.notificationDao = notificationDao;
  }
}
