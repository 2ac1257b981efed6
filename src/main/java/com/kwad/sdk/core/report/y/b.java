/*
 * Flat report record of ints, longs and Strings, one double and one nested a. It converts through
 * the parser that the registry returns for this class, and HolderRegistrar1 pairs it with bs.
 */
package com.kwad.sdk.core.report.y;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code bs} reads and writes.
 */
public final class b extends ResponseItem {
    public int awj;
    public int awk;
    public int ki;
    public int awl;
    public int awm;
    public String awn;
    public long awo;
    public int awp;
    public long awq;
    public int adnType;
    public String adnName;
    public int awr;
    public int aws;
    public String WL;
    public int awt;
    public String awu;
    public int awv;
    public int downloadSource;
    public int aww;
    public String awx;
    public String awy;
    public int awz;
    public int auP;
    public String awA;
    public String awB;
    public int awC;
    public int awD;
    public long awE;
    public long Ll;
    public long awF;
    public int awG;
    public int awH;
    public int awI;
    public int awJ;
    /**
     * Typed as the sibling class a, which declares no fields. On its own it parses nothing and
     * serialises to an empty object unless a parser is found for a.
     */
    public a awK;
    public int Oc;
    public long vB;
    public int awL;
    public int awM;
    public int awN;
    public double kl;
    public String awO;
    public int awP;
    public int awQ;
    public int adxResult;
    public int awR;
    public int awS;
    public int awT;
    public int awU;
    public String awV;
}
