/*
 * Uses reflection to check that each field of each nested class of R has top byte 0x7f, one type
 * byte per class, no type byte shared across classes, and no repeated id within a class.
 */
package com.garmedor.education7796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHavePackageAndOneTypeBytePerClassWithoutRepeats() throws Exception {
        // Shared across all nested classes, so a type byte reused by a second class is caught.
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> seen = new HashSet<>();
            // -1 means no field has been read yet, so the first field sets the class's expected
            // type byte.
            int classType = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // For example, 0x7f040012 gives 0x04.
                int typeByte = (id >> 16) & 0xff;
                if (classType < 0) {
                    classType = typeByte;
                }
                assertEquals(name + " type byte", classType, typeByte);
                // putIfAbsent returns null for a new byte, otherwise the class that claimed it
                // first.
                String owner = typeOwners.putIfAbsent(typeByte, type.getSimpleName());
                assertTrue(name + " type byte belongs to " + owner, owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
    }
}
