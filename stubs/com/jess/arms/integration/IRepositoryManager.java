// Replacement for MVPArms' IRepositoryManager, written from this app's callers: the models get their
// Retrofit service (CommonService) from it.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
