// Stand-in for the mediation SDK's Bridge (an ad service, not rebuilt): the two-way channel
// between the SDK and an ad network; each side answers numeric call codes.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int type, ValueSet valueSet, Class<T> returnType);

    ValueSet values();
}
