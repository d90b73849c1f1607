/*
 * Setters that assign MessagingService's view model and Moshi. The service is in another package,
 * so both fields must be public, and the two calls can run in any order.
 */
package app.notification;

import app.viewmodel.ListSaveViewModel;

import com.squareup.moshi.Moshi;

import de.oblazo.strichliste.notification.MessagingService;

/**
 * Both setters write the service's fields directly.
 */
public abstract class MessagingServiceInjection {
    public static void injectViewModel(MessagingService instance, ListSaveViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectMoshi(MessagingService instance, Moshi moshi) {
        instance.moshi = moshi;
    }
}
