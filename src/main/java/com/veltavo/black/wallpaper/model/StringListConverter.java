package com.veltavo.black.wallpaper.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

// Stores a list of strings (image URLs) in one TEXT column, one entry per line.
public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String value) {
        if (value == null) return null;
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split("\n", -1)));
    }

    @Override
    public String convertToDatabaseValue(List<String> list) {
        return list == null ? null : String.join("\n", list);
    }
}
