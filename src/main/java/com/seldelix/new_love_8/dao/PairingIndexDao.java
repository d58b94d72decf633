/*
 * Finds the pairing_index rows for one exact boys and girls pair; a pair with no match yields an
 * empty list.
 */
package com.seldelix.new_love_8.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.seldelix.new_love_8.entitys.PairingIndexEntitiy;

import java.util.List;

@Dao
public interface PairingIndexDao {

    @Query("SELECT * FROM pairing_index WHERE boys = :boys AND girls = :girls")
    List<PairingIndexEntitiy> query(String boys, String girls);
}
