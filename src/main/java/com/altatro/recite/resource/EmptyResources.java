/*
 * Declares a final class with no fields or methods, so it holds no ids.
 */
package com.altatro.recite.resource;

public final class EmptyResources {}
