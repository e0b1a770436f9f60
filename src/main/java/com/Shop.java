/*
 * Holds a customer name and four potion counts, prices the counts into a total, and returns the
 * text pieces of an order summary: show gives the heading and name, show2 to show5 give one potion
 * line each, and show6 gives the closing rule and total.
 */
package com;

public class Shop {
    private String name;
    private int RP;
    private int BP;
    private int OP;
    private int GP;

    public Shop(String name, int rP, int bP, int oP, int gP) {
        // When any count is negative, nothing is assigned, so the object keeps a null name and
        // zero counts instead of failing; the setters skip this check.
        if (rP >= 0 && bP >= 0 && oP >= 0 && gP >= 0) {
            this.name = name;
            this.RP = rP;
            this.BP = bP;
            this.OP = oP;
            this.GP = gP;
        }
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRP() {
        return RP;
    }

    public void setRP(int rP) {
        RP = rP;
    }

    public int getBP() {
        return BP;
    }

    public void setBP(int bP) {
        BP = bP;
    }

    public int getOP() {
        return OP;
    }

    public void setOP(int oP) {
        OP = oP;
    }

    public int getGP() {
        return GP;
    }

    public void setGP(int gP) {
        GP = gP;
    }

    /**
     * For example, 1 red, 2 blue, 0 orange and 3 green give 50 + 140 + 0 + 240 = 430.
     */
    public int getSum() {
        // Worked out from the counts, so a setter that changes one also changes the total.
        return RP * 50 + BP * 70 + OP * 90 + GP * 80;
    }
    
	public String show() {
		return "\t您的訂單細目:\n                    =============\n" + "\t客戶名: " + getName();
	}
	
	public String show2() {
		return "\n\t紅色藥水: " + getRP() + " 瓶";
	}
	
	public String show3() {
		return "\n\t藍色藥水: " + getBP() + " 瓶";
	}
	
	public String show4() {
		return "\n\t橙色藥水: " + getOP() + " 瓶";
	}
	
	public String show5() {
		return "\n\t綠色藥水: " + getGP() + " 瓶";
	}

	public String show6() {
		return "\n\t===============\n" + "\t總計: " + getSum() + "元"+"\n\n";
	}

}
