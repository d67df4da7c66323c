/*
 * Serializable pair of a User and a Worker, set once in the constructor, with no accessors.
 */
package com.lansatix.housekeeper.login.model;

import java.io.Serializable;

public class Customer implements Serializable {
    private User user;
    private Worker worker;

    public Customer(User user, Worker worker) {
        this.user = user;
        this.worker = worker;
    }
}
