package firestore.remote;

import V3.d_2;

/**
 * Pairs a fixed count with unchangedNames. The count is final, but unchangedNames is not, so it
 * can be replaced after construction.
 */
public final class ExistenceFilter
{

    private final int count;

    private d_2 unchangedNames;

    public ExistenceFilter(int count, d_2 unchangedNames)
    {
        this.count = count;
        this.unchangedNames = unchangedNames;
    }

    public int getCount()
    {
        return count;
    }

    public d_2 getUnchangedNames()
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
