// Stand-in for the Realm-generated proxy interface of com.alrorel.model.SessionEntity
package io.realm;

/**
 * Declares no realmSet$id, which Realm's generated interface declares, as it does a setter for
 * every field.
 */
public interface com_alrorel_model_SessionEntityRealmProxyInterface {
    int realmGet$id();

    String realmGet$category();

    String realmGet$title();

    String realmGet$location();

    String realmGet$room();

    String realmGet$role();

    String realmGet$website();

    String realmGet$subtitle();

    float realmGet$latitude();

    float realmGet$longitude();

    String realmGet$twitter();

    String realmGet$photoUrl();

    String realmGet$venue();

    String realmGet$company();

    String realmGet$speakerName();

    void realmSet$location(String location);

    void realmSet$title(String title);

    void realmSet$longitude(float longitude);

    void realmSet$category(String category);

    void realmSet$latitude(float latitude);

    void realmSet$speakerName(String speakerName);

    void realmSet$photoUrl(String photoUrl);

    void realmSet$role(String role);

    void realmSet$twitter(String twitter);

    void realmSet$venue(String venue);

    void realmSet$company(String company);

    void realmSet$subtitle(String subtitle);

    void realmSet$website(String website);

    void realmSet$room(String room);
}
