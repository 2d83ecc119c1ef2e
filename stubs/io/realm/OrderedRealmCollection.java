/*
 * Stand-in for Realm (io.realm), which cannot run here: the served realm-android-library ships only
 * Android-ABI native code and needs Realm's Gradle bytecode transformer. This small in-memory
 * version holds only the members the app calls, and does their real work.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
