/*
 * Declares no members, so it holds no state and does nothing.
 */
package com.altatro.recite;

public final class ReciteHelper
{
}
