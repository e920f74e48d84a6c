// Stand-in for Realm's RealmList (io.realm): a list field of stored objects; its elements are stored with their owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
