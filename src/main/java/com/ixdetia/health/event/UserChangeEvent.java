/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.ixdetia.health.event;

public class UserChangeEvent {
}
