/*
 * Supplies SchedulersFacade objects to Dagger through one shared INSTANCE of this factory; get()
 * and newInstance() both call the no-argument constructor, so each request yields a fresh object.
 */
package br.com.galtalix.lapp.app.api;

import dagger.internal.Factory;

public final class SchedulersFacade_Factory implements Factory<SchedulersFacade> {
  public static final SchedulersFacade_Factory INSTANCE = new SchedulersFacade_Factory();

  @Override
  public SchedulersFacade get() {
    return newInstance();
  }

  public static SchedulersFacade_Factory create() {
    return INSTANCE;
  }

  public static SchedulersFacade newInstance() {
    return new SchedulersFacade();
  }
}
