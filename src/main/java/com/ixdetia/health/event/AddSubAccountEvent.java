/*
 * Event object that carries a single phone number in a public field.
 */
package com.ixdetia.health.event;

public class AddSubAccountEvent {
    public String phonenum;

    public AddSubAccountEvent(String phonenum){
        this.phonenum = phonenum;
    }
}
