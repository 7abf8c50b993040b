// Stand-in for the Realm-generated proxy interface of com.alrorel.model.SpeakerEntity
package io.realm;

/**
 * Declares no realmSet$id, which Realm's generated interface declares, as it does a setter for
 * every field.
 */
public interface com_alrorel_model_SpeakerEntityRealmProxyInterface {
    int realmGet$id();

    String realmGet$image();

    String realmGet$phone();

    String realmGet$urlFacebook();

    String realmGet$email();

    String realmGet$fax();

    int realmGet$status();

    String realmGet$urlLinkedin();

    String realmGet$urlXing();

    String realmGet$biography();

    String realmGet$company();

    String realmGet$urlGoogle();

    String realmGet$urlTwitter();

    String realmGet$name();

    void realmSet$phone(String phone);

    void realmSet$image(String image);

    void realmSet$status(int status);

    void realmSet$urlFacebook(String urlFacebook);

    void realmSet$biography(String biography);

    void realmSet$urlGoogle(String urlGoogle);

    void realmSet$urlTwitter(String urlTwitter);

    void realmSet$name(String name);

    void realmSet$company(String company);

    void realmSet$urlLinkedin(String urlLinkedin);

    void realmSet$fax(String fax);

    void realmSet$email(String email);

    void realmSet$urlXing(String urlXing);
}
