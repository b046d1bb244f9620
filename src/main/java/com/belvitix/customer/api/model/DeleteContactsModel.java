/*
 * Wraps contact names for deletion, one Model per name.
 */
package com.belvitix.customer.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除联系人的数据
 */
public class DeleteContactsModel {
    public List<Model> names;

    public DeleteContactsModel(List<String> value) {
        // A null list leaves names null. Otherwise each name, duplicates included, is wrapped in
        // order.
        if (value != null){
            names = new ArrayList<>();
            for (String name : value){
                names.add(new Model(name));
            }
        }
    }

    class Model{
        String name;

        public Model(String name) {
            this.name = name;
        }
    }
}
