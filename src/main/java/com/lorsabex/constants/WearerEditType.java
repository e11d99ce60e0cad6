/*
 * Names the wearer profile fields an edit can target; the constants carry no extra data.
 */
package com.lorsabex.constants;

public enum WearerEditType {
    relation,name, phone, sex,birthdate,stature,weight,province,address,
    nation,alone,eatingHabits,hobby,living,cal
}
