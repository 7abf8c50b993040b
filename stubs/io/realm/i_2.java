// Stand-in for the Realm-generated proxy interface of com.alrorel.model.SessionEntity
// (Realm's ...SessionEntityRealmProxyInterface, here under its obfuscated short name).
// Getters stand for realmGet$<field>, setters for realmSet$<field>.
package io.realm;

public interface i_2 {
    int a();            // id

    String b();         // category

    String c();         // title

    String e();         // location

    String h();         // room

    String n();         // role

    String r();         // website

    String u();         // subtitle

    float y();          // latitude

    float E();          // longitude

    String F();         // twitter

    String G();         // photoUrl

    String H();         // venue

    String I();         // company

    String N();         // speakerName

    void a(String location);

    void b(String title);

    void b(float longitude);

    void c(String category);

    void c(float latitude);

    void e(String speakerName);

    void g(String photoUrl);

    void i(String role);

    void k(String twitter);

    void l(String venue);

    void m(String company);

    void s(String subtitle);

    void y(String website);

    void z(String room);
}
