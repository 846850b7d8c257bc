// Stand-in for Firebase's ComponentContainer: gives the instance of a type.
package com.google.firebase.components;

public interface ComponentContainer {
    Object get(Class type);
}
