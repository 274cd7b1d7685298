/*
 * Saves and loads a looper's pad grid and bpm for each pack. A save writes one LooperStateInfo row
 * and then one LooperPadInfo row per true cell, all inside one database transaction. A load finds
 * the state by pack name, reads its pads by the state's id and rebuilds the boolean grid. Both
 * directions depend on LooperState's fixed 32 by 24 shape, and both wrap their work in Rx types
 * scheduled with Schedulers.a().
 */
package app.cache.repository;

import com.brarato.mixdj.models.AppDatabase;

import app.cache.dao.LooperDao;
import app.cache.dao.LooperDaoImpl;
import app.cache.entity.LooperStateInfo;
import app.cache.entity.LooperPadInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LooperStateRepository {
    public final AppDatabase database;
    /**
     * The field is typed as the interface, but saveLooperState casts it to LooperDaoImpl to reach
     * its insert adapters, so any other LooperDao implementation throws ClassCastException there.
     */
    public final LooperDao looperDao;

    public LooperStateRepository(AppDatabase database, LooperDao looperDao) {
        this.database = database;
        this.looperDao = looperDao;
    }

    /**
     * 32 rows by 24 columns. An index outside that range throws ArrayIndexOutOfBoundsException.
     */
    public static class LooperState {
        public int bpm;

        // one flag per row and column, true where a pad cell is stored
        public boolean[][] cells = new boolean[32][24];

        /**
         * Only true flags become cells, scanned row by row. A true at [1][2] gives LooperPadInfo(0,
         * stateId, 1, 2). An all-false grid gives an empty list.
         */
        public final List<LooperPadInfo> toCells(long stateId) {
            List<LooperPadInfo> cells = new ArrayList<>();
            // The bounds come from the array lengths rather than from the literals 32 and 24, so
            // the scan always covers exactly the allocated grid.
            for (int row = 0; row < this.cells.length; row++) {
                for (int col = 0; col < this.cells[row].length; col++) {
                    if (this.cells[row][col]) {
                        // Id 0 is passed for every cell, the same as for the state row in
                        // saveLooperState.
                        cells.add(new LooperPadInfo(0L, stateId, row, col));
                    }
                }
            }
            return cells;
        }
    }

    /**
     * Both inserts run in one runInTransaction, so the cells and their LooperStateInfo row are kept
     * or dropped together. Each save inserts a new LooperStateInfo row.
     */
    public Completable saveLooperState(String packName, LooperState state) {
        return Completable.b(() -> database.runInTransaction(() -> {
            // The state's id is generated on insertion and becomes the cells' stateId.
            LooperStateInfo stateInfo = new LooperStateInfo(0L, packName, state.bpm);
            LooperDaoImpl looperDaoImpl = (LooperDaoImpl) looperDao;
            // Each insert is bracketed the same way: b() and c() before it, m() only after the
            // insert returns normally, and e() in finally so it runs even when the insert throws.
            looperDaoImpl.database.b();
            looperDaoImpl.database.c();
            long stateId;
            try {
                // This insert must finish before toCells runs, because its returned id becomes
                // every cell's stateId.
                stateId = looperDaoImpl.stateInsertAdapter.insertAndReturnId(stateInfo);
                looperDaoImpl.database.m();
            } finally {
                looperDaoImpl.database.e();
            }

            // An all-false grid yields an empty list, so the state row is still saved, with bpm
            // and no cells.
            List<LooperPadInfo> cells = state.toCells(stateId);
            looperDaoImpl.database.b();
            looperDaoImpl.database.c();
            try {
                looperDaoImpl.padInsertAdapter.insert(cells);
                looperDaoImpl.database.m();
            } finally {
                looperDaoImpl.database.e();
            }
        })).b(Schedulers.a());
    }

    /**
     * Returns null from the transaction when the pack has no stored looper state. A stored cell
     * outside 32 by 24 throws when it is copied into the grid.
     */
    public Maybe<LooperState> loadLooperState(String packName) {
        return Maybe.a(() -> database.runInTransaction(() -> {
            LooperStateInfo stateInfo = looperDao.getStateByPackName(packName);
            if (null == stateInfo) {
                return null;
            }

            // Pads are looked up by this state's own id, so cells from rows saved under other ids
            // are not mixed in.
            List<LooperPadInfo> cells = looperDao.getPadsBySid(stateInfo.id);
            // A new grid starts all false, so only stored cells become true. A duplicate cell just
            // sets the same flag again.
            LooperState grid = new LooperState();
            grid.bpm = stateInfo.bpm;
            for (LooperPadInfo cell : cells) {
                // row indexes the first dimension and column the second, matching the [row][col]
                // order that toCells scans.
                grid.cells[cell.row][cell.column] = true;
            }
            return grid;
        })).b(Schedulers.a());
    }
}
