package app.model;

import android.database.Cursor;

import java.util.ArrayList;

import m0.a_2;
import s0.d_2;

public abstract class Migrations {
    private static final a_2 migration1To2 = new a_2(1, 2) {
        @Override
        public void b(d_2 database) {
            // Existing rows get NULL in the new nullable column.
            database.D("ALTER TABLE `counters` ADD COLUMN count_goals REAL");
        }
    };
    // Adds the `order` column and numbers the existing lists in the order the query returns them.
    private static final a_2 migration2To3 = new a_2(2, 3) {
        @Override
        public void b(d_2 database) {
            Cursor allListModels = database.q0("SELECT * FROM `list_models`");

            ArrayList<String> modelsIds = new ArrayList<>();

            // The ids are read before the column is added. An empty table leaves the list empty,
            // so no update runs.
            if (allListModels.moveToFirst()) {
                int idColumnIdx = allListModels.getColumnIndex("id");
                do {
                    modelsIds.add(allListModels.getString(idColumnIdx));
                } while (allListModels.moveToNext());
            }

            // A NOT NULL column needs a default to be added to existing rows. The updates below
            // overwrite -1 with 0, 1, 2, and so on.
            database.D("ALTER TABLE `list_models` ADD COLUMN `order` INTEGER NOT NULL DEFAULT -1");

            int idx = 0;
            for (Object id : modelsIds) {
                // Quotes are doubled so an id such as a'b becomes the literal 'a''b'.
                database.D("UPDATE `list_models` SET `order` = " + idx + " WHERE id = '"
                        + String.valueOf(id).replace("'", "''") + "'");
                idx++;
            }
        }
    };

    public static final a_2 getMigration1To2() {
        return migration1To2;
    }

    public static final a_2 getMigration2To3() {
        return migration2To3;
    }
}
