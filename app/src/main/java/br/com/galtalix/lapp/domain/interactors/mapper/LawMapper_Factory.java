/*
 * Supplies LawMapper objects to Dagger through one shared, stateless factory instance, and each
 * get call builds a new mapper instead of reusing one.
 */
package br.com.galtalix.lapp.domain.interactors.mapper;

import dagger.internal.Factory;

public final class LawMapper_Factory implements Factory<LawMapper> {
  public static final LawMapper_Factory INSTANCE = new LawMapper_Factory();

  @Override
  public LawMapper get() {
    return newInstance();
  }

  public static LawMapper_Factory create() {
    return INSTANCE;
  }

  public static LawMapper newInstance() {
    return new LawMapper();
  }
}
