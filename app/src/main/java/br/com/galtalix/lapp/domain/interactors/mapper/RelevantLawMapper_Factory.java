/*
 * Supplies RelevantLawMapper objects to Dagger. The factory holds no state, so the single shared
 * INSTANCE can serve every request, while each get call still constructs a fresh mapper.
 */
package br.com.galtalix.lapp.domain.interactors.mapper;

import dagger.internal.Factory;

public final class RelevantLawMapper_Factory implements Factory<RelevantLawMapper> {
  public static final RelevantLawMapper_Factory INSTANCE = new RelevantLawMapper_Factory();

  @Override
  public RelevantLawMapper get() {
    return newInstance();
  }

  public static RelevantLawMapper_Factory create() {
    return INSTANCE;
  }

  public static RelevantLawMapper newInstance() {
    return new RelevantLawMapper();
  }
}
