/*
 * Turns stored user pack rows into LocalPackInfo objects by loading each pack's files through
 * PackFileManager, keeping the input order.
 */
package app.cache.repository;

import com.brarato.mixdj.pojos.LocalPackInfo;
import com.brarato.mixdj.pojos.PackFileInfo;

import app.audio.segment.PackFileManager;
import app.cache.dao.UserPackDao;
import app.cache.entity.UserPackInfo;
import app.core.common.Clock;
import app.error.MessageException;

import java.util.ArrayList;
import java.util.List;

/**
 * Load local packs and their user-defined metadata
 */
public class LocalPackLoader {

    public final UserPackDao userPackDao;
    public final Clock clock;
    public final PackFileManager packManager;

    public LocalPackLoader(UserPackDao userPackDao, Clock clock, PackFileManager packManager) {
        this.userPackDao = userPackDao;
        this.clock = clock;
        this.packManager = packManager;
    }

    public List<LocalPackInfo> toLocalPacks(List<UserPackInfo> userPacks) {
        // Sized for the case where no pack is dropped.
        List<LocalPackInfo> localPacks = new ArrayList<>(userPacks.size());
        for (UserPackInfo userPack : userPacks) {
            try {
                // A RuntimeException whose cause is a MessageException drops only that pack; any
                // other RuntimeException propagates and ends the whole conversion. For example,
                // three rows where the second fails that way give a list of two.
                PackFileInfo storedPack = packManager.loadPack(userPack.name).b();
                localPacks.add(new LocalPackInfo(userPack, storedPack));
            } catch (RuntimeException e) {
                // Packs with problems are going to be ignored
                if (!(e.getCause() instanceof MessageException)) {
                    throw e;
                }
            }
        }
        return localPacks;
    }
}
