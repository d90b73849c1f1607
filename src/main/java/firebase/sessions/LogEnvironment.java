/*
 * Gives each log environment a fixed number, read through getNumber, that a NumberedEnum-aware
 * encoder writes in place of the constant's name.
 */
package firebase.sessions;

import com.google.firebase.encoders.json.NumberedEnum;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    private final int number;

    LogEnvironment(int i) {
        this.number = i;
    }

    @Override // NumberedEnum
    public int getNumber() {
        return this.number;
    }
}
