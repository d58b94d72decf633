// Stand-in for the mediation SDK's ValueSet (an ad service, not rebuilt): the values passed with
// a Bridge call, keyed by number. ValueSetBuilder builds them.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    /** The value put under key, or null when there is none. */
    <T> T objectValue(int key, Class<T> type);
}
