/*
 * Writes and reads small files: createFile replaces a file's contents with data plus a line break,
 * and readFile reads one length-prefixed modified UTF-8 string from the start of a file.
 */
package cbuild;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FLmanager
{
    public FLmanager()
	{	
	}
   public void createFile(String path,String data) throws IOException
   {
      File file= new File(path);
      FileWriter writer= new FileWriter(file);
      PrintWriter PW= new PrintWriter(writer);
      PW.println(data);
      // Closing the PrintWriter also flushes and closes the FileWriter beneath it.
      PW.close();
   }// end:createFile
   public String readFile(String path) throws IOException
   {	
   File theFile= new File(path);
   FileInputStream FIS= new FileInputStream(theFile);
   DataInputStream DIS= new DataInputStream(FIS);
   try
   {
      return(DIS.readUTF());
   }
   finally
   {
      DIS.close();
   }
  }//end:readFile
}
