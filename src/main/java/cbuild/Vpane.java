/*
 * Holds a design's pixels as map[x][y] colour ints, filled with the background colour on creation;
 * drawDot and drawLine set cells in it.
 */
package cbuild;

public class Vpane
{
   public int map[][];
   public int sizx ,sizy ,bRGB;
   public boolean showText= false;
   public String text="";
   public Vpane(int sizex, int sizey, int bColor)
   {
     map= new int[sizex][sizey];
     sizx= sizex;
     sizy= sizey;
     bRGB= bColor;
     setMap();
   }
   public void setMap()
   {
      for(int i=0; i< sizx; i++)
      {
         for(int l=0; l< sizy; l++)
         {
            map[i][l] = bRGB;
         }
      }
   }
   /**
    * Steps along x with y = m*x + c rounded, fills the column gap whenever y jumps by more than
    * one, then closes the gap to y2 in the last column visited. For example, (0,0) to (2,4) gives
    * m=2 and c=0 and sets [0][0], [1][2], [1][1], then [1][4], [1][3]. With x1 == x2 the loop does
    * not run, and only the final fill draws.
    */
   public void drawLine(int x1, int y1, int x2, int y2, int RGB)
   {
      int ly=y1;
      int xc=x1;
      double m= ((double)(y2-y1)/(x2-x1));
      int c= (int)Math.rint(y1-(m*x1));
      for(int i=0; i< Math.abs(x2-x1);i++)
      {
         int x,y;
         if((x2-x1)>0)  x=(x1+i);       //goin right
         else x=(x1-i);                 //goin left
         y=(int)Math.rint(m*(x)+ c);
         map[x][y]=RGB;
         if(!(Math.abs(y-ly)==1))
         {
            for(int k=0; k< Math.abs(y-ly); k++)
            {
               if((y-ly)>0) map[x][y-k]= RGB;
               else         map[x][y+k]= RGB;
            }
         }
         ly=y;
         xc=x;
      }
      if(!(Math.abs(y2-ly)==1))
      {
         for(int k=0; k< Math.abs(y2-ly); k++)
         {
            if((y2-ly)>0) map[xc][y2-k]= RGB;
            else          map[xc][y2+k]= RGB;
         }
      }         
   }
   /**
    * Ignores points outside the map, so callers may pass any coordinates.
    */
   public void drawDot(int x1, int y1, int RGB)
   {
      if(x1>= 0 && y1>= 0 && x1< sizx && y1< sizy)  
      map[x1][y1]= RGB;
   }
   public void setText(String t)
   {
      text = t;
   }
   public void showText(boolean bool)
   {
      showText = bool;
   }
}
