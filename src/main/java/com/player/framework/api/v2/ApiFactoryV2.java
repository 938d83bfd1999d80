/*
 * Declares an empty class with no fields or methods.
 */
package com.player.framework.api.v2;

public class ApiFactoryV2 {
}
