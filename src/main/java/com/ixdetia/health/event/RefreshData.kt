/*
 * Declares an empty class in the event package, with no fields or methods.
 */
package com.ixdetia.health.event

class RefreshData {
}
