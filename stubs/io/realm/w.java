// Stand-in for the Realm-generated proxy interface of com.alrorel.model.SpeakerEntity
// (Realm's ...SpeakerEntityRealmProxyInterface, here under its obfuscated short name).
// Getters stand for realmGet$<field>, setters for realmSet$<field>.
package io.realm;

public interface w {
    int a();            // id

    String b();         // image

    String e();         // phone

    String f();         // urlFacebook

    String k();         // email

    String l();         // fax

    int q();            // status

    String s();         // urlLinkedin

    String v();         // urlXing

    String w();         // biography

    String C();         // company

    String D();         // urlGoogle

    String J();         // urlTwitter

    String M();         // name

    void a(String phone);

    void c(String image);

    void c(int status);

    void d(String urlFacebook);

    void h(String biography);

    void j(String urlGoogle);

    void n(String urlTwitter);

    void p(String name);

    void u(String company);

    void v(String urlLinkedin);

    void w(String fax);

    void x(String email);

    void A(String urlXing);
}
