/*
 * Consent sources, each carrying a single character code, with '-' meaning unset.
 */
package measurement;

public enum ConsentStatus {
    UNSET('-'), API('0'), MANIFEST('1'), INITIALIZATION('2'), TCF('3');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
