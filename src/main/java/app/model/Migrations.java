/*
 * Supplies two Room schema migrations. The 1 to 2 migration adds a nullable REAL count_goals
 * column to counters. The 2 to 3 migration adds a non-null `order` column to list_models and fills
 * it. Both are shared static instances returned by the getters.
 */
package app.model;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migrations {
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `counters` ADD COLUMN count_goals REAL");
        }
    };
    // Adds the `order` column and numbers the existing lists in the order the query returns them.
    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Cursor allListModels = database.query("SELECT * FROM `list_models`");

            ArrayList<String> modelsIds = new ArrayList<>();

            // On an empty table moveToFirst is false, so no id is read and no UPDATE runs.
            if (allListModels.moveToFirst()) {
                int idColumnIdx = allListModels.getColumnIndex("id");
                do {
                    modelsIds.add(allListModels.getString(idColumnIdx));
                } while (allListModels.moveToNext());
            }
            allListModels.close();

            // SQLite needs a default to add a NOT NULL column, so existing rows hold -1 until they
            // are numbered below.
            database.execSQL("ALTER TABLE `list_models` ADD COLUMN `order` INTEGER NOT NULL DEFAULT -1");

            int idx = 0;
            for (Object id : modelsIds) {
                // Doubling single quotes keeps an id that contains ' inside the SQL literal. Three
                // lists get orders 0, 1 and 2.
                database.execSQL("UPDATE `list_models` SET `order` = " + idx + " WHERE id = '"
                        + String.valueOf(id).replace("'", "''") + "'");
                idx++;
            }
        }
    };

    public static final Migration getMigration1To2() {
        return migration1To2;
    }

    public static final Migration getMigration2To3() {
        return migration2To3;
    }
}
