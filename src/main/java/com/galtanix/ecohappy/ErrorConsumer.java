package com.galtanix.ecohappy;

import io.reactivex.functions.Consumer;

/**
 * Receives the errors that no Rx subscriber handled (see RxErrorHelper).
 */
public interface ErrorConsumer<T> extends Consumer<T> {
}
