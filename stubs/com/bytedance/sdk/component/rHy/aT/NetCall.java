// Stand-in for Pangle's network call (named by use; obfuscated in the library).
package com.bytedance.sdk.component.rHy.aT;

public class NetCall {
}
