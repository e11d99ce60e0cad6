/*
 * Public-field holder of an id with address, name, phone and zipcode strings.
 */
package com.lorsabex.model.http.params.store;

public class ReceiveParam {

    public String id;

    public String address;

    public String name;

    public String phone;

    public String zipcode;
}
