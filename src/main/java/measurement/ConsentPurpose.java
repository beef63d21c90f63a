/*
 * Lists four consent purposes: ad storage, analytics storage, ad user data and ad personalization.
 */
package measurement;

public enum ConsentPurpose {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
