/*
 * Stateless static helpers. One guesses a mobile number string from a subscriber identity by
 * matching its first five digits and then mapping selected digits of the remainder onto fixed
 * prefixes. The other builds a random 15-digit string whose last digit is a Luhn check digit.
 */
package org.cocos2dx.cpp;

import java.util.Random;

public class PhoneUtil   {
	/**
	 * 
	 * 根据IMSI推算电话号码
	 */
	public static String getMobileByIMSI(String imsi){		
		
		//(1)46000、46002、46007前5位数字为中国移动的标识
		//(2)46001前5位数字为中国联通的标识
		//(3)46003前5位数字为中国电信的标识
		
		String mobile="";
		
		// Acts as a numeric check. A null imsi throws NullPointerException and letters throw
		// NumberFormatException, and both return "".
		try {
			Double.parseDouble(imsi);
		} catch (Exception e) {	
			 return mobile;
		}
		
		// A length above 10 leaves msin with at least 6 characters, which covers the widest range
		// used below, substring(2,6).
		if(imsi!=null && !"".equals(imsi) && imsi.length()>10){
			String mnc=imsi.substring(0, 5);
			String msin=imsi.substring(5,imsi.length());
			
			int nMNC=Integer.parseInt(mnc);
			// Any five-digit prefix not listed falls through and leaves mobile empty.
			switch (nMNC) {
			case 46000:
				//MSIN第4位决定号段
				int nNumber=Integer.parseInt(msin.substring(3,4));
				if(nNumber<5 || nNumber>9){
					// Example with msin "0123456789": the fourth digit is 3, below 5, so the
					// result is "13" + 8 + "4" + "012" = "1384012". A fourth digit from 5 to 9 is
					// used directly, with "0" after it.
					mobile="13"+(nNumber+5)+msin.substring(4,5)+msin.substring(0,3);
				}else{					
					mobile="13"+nNumber+"0"+msin.substring(0,3);
				}
				break;
			case 46001:
				//MSIN第5位决定号段
				int cnum = Integer.parseInt(msin.substring(4,5));
				switch(cnum){
				case 0:
					mobile=mobile+"130"+msin.substring(3,4)+msin.substring(0,3);
					break;
				case 1:
					mobile=mobile+"130"+msin.substring(3,4)+msin.substring(0,3);	    
					break;
				case 2:
					mobile=mobile+"132"+msin.substring(3,4)+msin.substring(0,3);
					break;
				case 3:
					mobile=mobile+"156"+msin.substring(3,4)+msin.substring(0,3);
					break;
				case 4:
					mobile=mobile+"155"+msin.substring(3,4)+msin.substring(0,3);
					break;
				case 5:
					mobile=mobile+"185"+msin.substring(3,4)+msin.substring(0,3);
					break;
				case 6:
					mobile=mobile+"186"+msin.substring(3,4)+msin.substring(0,3);
					break;
				case 7:
					
					// Fifth digits 7 and 8 leave mobile empty.
					break;
				case 8:
					
					break;
				case 9:
					mobile=mobile+"131"+msin.substring(3,4)+msin.substring(0,3);
					break;
				} 
				break;
			case 46002:
				//MSIN第1位决定号段
				int num = Integer.parseInt(msin.substring(0,1));
				switch(num){
				case 1:
					mobile="15"+num+msin.substring(1,5);
					break;
				case 2:
					mobile="15"+num+msin.substring(1,5);
					break;
				case 3:
					mobile="150"+msin.substring(1,5);
					break;
				case 5:
					mobile="183"+msin.substring(1,5);
					break;
				case 6:
					mobile="182"+msin.substring(1,5);
					break;
				case 7:
					mobile="187"+msin.substring(1,5);
					break;
				case 8:
					mobile="15"+num+msin.substring(1,5);
					break;
				case 9:
					mobile="15"+num+msin.substring(1,5);
					break;
				// A first digit of 4 matches no case and leaves mobile empty, and so does a first
				// digit of 0 followed by a 9.
				case 0:	
					int num2=Integer.parseInt(msin.substring(1,2));
					if(num2<=8){
						mobile="134"+msin.substring(1,5);
					}
					break;   
				} 
				break;
			case 46003:
				if(msin.substring(0, 1).equals("0")){	
					int num51=Integer.parseInt(msin.substring(1,2));
					switch (num51) {
					case 3:
						// parseInt drops leading zeros before the offset is added. For example,
						// msin "031234" gives 1234 + 5000 = 6234, and the result is "1336234".
						mobile=mobile+"133"+(Integer.parseInt(msin.substring(2,6))+5000);
						break;
					case 9:
						if("00".equals(msin.substring(2,4))){
							mobile=mobile+"13301"+msin.substring(4,6);
						}else if("53".equals(msin.substring(2,4)) || "54".equals(msin.substring(2,4))){
							mobile=mobile+"133"+(Integer.parseInt(msin.substring(2,6))+4500);
						}else{
							mobile=mobile+"133"+msin.substring(2,6);
						} 							
						break;
					default:
						break;
					} 
				}else{
					// Skips the fourth digit. For example, msin "5123456" gives "153" + "12" +
					// "45" = "1531245".
					mobile=mobile+"153"+msin.substring(1,3)+msin.substring(4,6);						
				} 
				break;
				
			case 46007:	
				//MSIN第1位：7为157，8为188，9为147
				int num71=Integer.parseInt(msin.substring(0,1));
				switch (num71) {
				case 7:								
					mobile="157"+msin.substring(1,5);
					break;
				case 8:							
					mobile="188"+msin.substring(1,5);
					break;
				case 9:
					mobile="147"+msin.substring(1,5);
					break;
				default:
					break;
				}
				break;
			}
		}		
		return mobile;
	}
	
	public static String getIMEI() {
			
		 // Each value lies in 1000000 to 9999999, so the two always join into exactly 14 digits.
		 int r1=1000000+new Random().nextInt(9000000); 
		 int r2=1000000+new Random().nextInt(9000000); 	
		 
		 String input=r1+""+r2;
		 
		 char[] ch = input.toCharArray();  
		 int a = 0;  
		 int b = 0;  
		 // Luhn sum: digits at even indexes are added as they are. Digits at odd indexes are
		 // doubled and their digit sum is added; for example, 7 becomes 14, which adds 1 + 4 = 5.
		 for (int i = 0; i < ch.length; i++) {  
			 int temp = 0;  
			 int tt=Integer.parseInt(ch[i]+"");  
			 if (i % 2 == 0) {  
				 a = a + tt;  
			 } else {  
				 temp = tt * 2;  
				 b = b + temp / 10 + temp % 10;  
			 }  
		 }  

		 // The check digit brings a + b + last to a multiple of 10. For example, a + b = 47 gives
		 // 3, and a sum already ending in 0 gives 0.
		 int last=(a + b) % 10;
		 if (last == 0) {
			 last = 0;  
		 } else {  
			 last = 10 - (a + b) % 10;
		 }  			   
		 // 前面拼接了14位，补上校验位
		 return input + last;
	}
}
