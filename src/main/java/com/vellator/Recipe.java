/*
 * Plain data holder for one recipe: an integer id plus name, items, method, image name and
 * category strings, each with a getter and a setter and no validation.
 */
package com.vellator;

/**
 * One recipe row as DatabaseHelper reads it from the bundled database.
 */
public class Recipe {

    private int id;
    /**
     * Each string stays null until it is set, and every setter accepts null or any text.
     */
    private String name, items, method, imageName, category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
