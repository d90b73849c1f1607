package app.concurrent;

import java.util.Locale;
import java.util.Objects;

/**
 * Static methods to be called at the start of a method to verify its arguments
 * and the references it works with.
 */
public abstract class Preconditions {
    /**
     * Throws an {@link IllegalArgumentException} if the given expression is false.
     *
     * @param expression            true to return without throwing an exception, false in order to throw an exception
     * @param errorMessageTemplate The exception is thrown with a message formatted using
     *                             {@link String#format String.format} and this template.
     * @param errorMessageArgs     The arguments to be substituted into the message template.
     * @throws IllegalArgumentException in case the {@code expression} evaluates to {@code false}.
     */
    public static void checkArgument(boolean expression,
                                     String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            // The message is built only when the check fails and uses the default locale, unlike
            // checkNotNullWithFormat. A null template or a template that does not match its
            // arguments makes String.format throw instead of IllegalArgumentException.
            throw new IllegalArgumentException(String.format(
                    errorMessageTemplate,
                    errorMessageArgs
            ));
        }
    }

    /**
     *     Ensures that an object reference passed as a parameter is not null.
     * @param reference an object reference
     * @throws  NullPointerException in case an object reference is {@code null}
     * @return the non-null reference that was validated
     */
    public static Object requireNonNull(Object reference) {
        // The NullPointerException thrown here carries no message.
        return Objects.requireNonNull(reference);
    }

    /**
     * Ensures that an object reference passed as a parameter is not null.
     * @param reference an object reference
     * @throws  NullPointerException in case an object reference is {@code null}
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null errorMessage into the text "null" rather than failing a
            // second time.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }


    /**
     * Ensures that an object reference passed as a parameter is not null.
     * @param reference an object reference
     * @param errorMessageTemplate the exception message to use if the check fails;
     *                             will be converted to a
     *                             string using {@link String#format String.format}
     *                             with {@link Locale#US}
     * @param errorMessageArgs     the arguments to be substituted into the message
     *                             template.
     * @throws  NullPointerException in case an object reference is {@code null}
     * @return the non-null reference that was validated
     */
    public static Object checkNotNullWithFormat(Object reference,
                                                String errorMessageTemplate,
                                                Object... errorMessageArgs) {
        if (reference == null) {
            // Locale.US keeps the message the same on every device, so a decimal argument always
            // prints with a dot (for example 1.5, not 1,5).
            throw new NullPointerException(String.format(Locale.US,
                    errorMessageTemplate,
                    errorMessageArgs
            ));
        }
        return reference;
    }

}
