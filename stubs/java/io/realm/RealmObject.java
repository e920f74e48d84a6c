// Stand-in for Realm (io.realm, the Realm database; its Android build needs a Gradle plugin and native code, not
// available here): the base class of stored objects.
package io.realm;

public abstract class RealmObject {
}
