/*
 * Pairs a count with a BloomFilter of unchanged names. Both are set in the constructor and read
 * back through getters, and toString prints them as ExistenceFilter{count=…, unchangedNames=…}.
 */
package firestore.remote;

import firestore.v1.BloomFilter;

public final class ExistenceFilter
{

    private final int count;

    private BloomFilter unchangedNames;

    public ExistenceFilter(int count, BloomFilter unchangedNames)
    {
        this.count = count;
        this.unchangedNames = unchangedNames;
    }

    public int getCount()
    {
        return count;
    }

    public BloomFilter getUnchangedNames()
    {
        return unchangedNames;
    }

    @Override
    public String toString()
    {
        return "ExistenceFilter{"
                +"count="+count
                +", unchangedNames="+unchangedNames
                +'}';
    }
}
