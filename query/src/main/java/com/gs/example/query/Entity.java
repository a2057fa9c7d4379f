/*
 * Flat payment-like record used as test data: the id constructor fills each field from the wall
 * clock, fixed literals or a counter that starts at the given id and advances field by field, and
 * the class lists _id as its only indexed field.
 */
package com.gs.example.query;

import net.jini.core.entry.Entry;

public class Entity implements Entry {

	private static final long serialVersionUID = 1L;
	
	public Long _id;
	public Long timeCreated;
	public Long timeProcessed ;
	public Long flags ;
	public Long accountNumber;
	public Long transactionId ;
	public Long counterparty ;
	public String payeeEmail ;
	public Long amount ;
	public Character status;
	public Character type;
	public Character reason;
	public Long timeReceivedPayee ;
	public Long timeCreatedPayer ;
	public String memo ;
	public Long paymentId ;
	public Long achId ;
	public Long syncGroup ;
	public Long addressId ;
	public String payeeEmailUpper ;
	public Long parentId ;
	public Long sharedId ;
	public Long cctransId ;
	public String counterpartyAlias;
	public Character counterpartyAliasType;
	public String counterpartyAliasUpper;
	public String message;
	public Long timeUser;
	public Long messageId ;
	public Character subtype;
	public Long flags2;
	public Long timeInactive;
	public Long targetAliasId;
	public String counterpartyLastLoginIp;
	public Long balanceAtTimeCreated;
	public Character acceptDenyMethod;
	public String currencyCode;
	public Long usdAmount;
	public Long baseId;
	public Long flags3;
	public Long timeUpdated;
	public Character transition;
	public Long flags4;
	public Long timeRowUpdated ;

	public Entity() {	}
	
	/**
	 * Each id++ replaces the local Long with a boxed value one higher, so this._id keeps the
	 * caller's value while later fields see larger ones; for id 5, accountNumber is 5,
	 * transactionId 6, counterparty 7, payeeEmail ends in 8 and timeReceivedPayee is 8.
	 */
	public Entity(Long id) {
		this._id = id;
		
		// Two separate clock reads, so timeCreated and timeProcessed may differ by a millisecond.
		this.timeCreated	= System.currentTimeMillis();
		this.timeProcessed	= System.currentTimeMillis();
		this.flags			= new Long(10);
		this.accountNumber	= new Long(id++);
		this.transactionId	= new Long(id++);
		this.counterparty	= new Long(id++);
		// The string suffix reads the counter without advancing it, so it equals the value of the
		// next numeric counter field.
		this.payeeEmail		= "12345678901235" + id;
		this.amount			= new Long(33);
		this.status			= new Character('a');
		this.type			= new Character('b');
		this.reason			= new Character('c');
		this.timeReceivedPayee = new Long(id++);
		this.timeCreatedPayer = new Long(id++);
		this.memo			= "12345678901235";
		this.paymentId		= new Long(id++);
		this.achId			= new Long(id++);
		this.syncGroup		= new Long(id++);
		this.addressId		= new Long(id++);
		this.payeeEmailUpper = "1234567890" + id;
		this.parentId		= new Long(id++);
		this.sharedId		= new Long(id++);
		this.cctransId		= new Long(id++);
		this.counterpartyAlias = "qwertyuiop" + id;
		this.counterpartyAliasType = new Character('a');
		this.counterpartyAliasUpper = "asdfghjklz" + id;
		this.message		= "zxcvbnmkla123";
		this.timeUser		= new Long(id++);
		this.messageId		= new Long(id++);
		this.subtype		= new Character('d');
		this.flags2			= new Long(id++);
		this.timeInactive	= new Long(id++);
		this.targetAliasId	= new Long(id++);
		this.counterpartyLastLoginIp = "1234567890" + id;
		this.balanceAtTimeCreated = new Long(id++);
		this.acceptDenyMethod = new Character('e');
		this.currencyCode	= "jgdlqsnmshbvasd";
		this.usdAmount		= new Long(id++);
		this.baseId			= new Long(id++);
		this.flags3			= new Long(id++);
		this.timeUpdated	= new Long(id++);
		this.transition		= new Character('d');
		this.flags4			= new Long(id++);
		this.timeRowUpdated = System.currentTimeMillis();
	}
	

	public void setId(Long id) {
		this._id = id;
	}
	
	public void setFlags(Long flgs) {
		this.flags = flgs;
	}
	
	public void setAccountNumber(Long value) {
		this.accountNumber = value;
	}
	
	/**
	 * Static hook that lists the fields to index; only _id is listed, so the flags field filtered
	 * on by the runner is not among them.
	 */
	public static String[] __getSpaceIndexedFields() {
		return new String[] {"_id", };
	}

}
