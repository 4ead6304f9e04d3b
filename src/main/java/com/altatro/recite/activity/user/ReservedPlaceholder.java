/*
 * Empty package-private class with no fields, methods or behaviour of its own.
 */
package com.altatro.recite.activity.user;

final class ReservedPlaceholder {
}
